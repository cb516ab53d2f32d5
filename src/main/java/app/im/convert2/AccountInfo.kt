/*
 * Carries an account id with settable alias and token, while name and avatar keep reading null.
 */
package app.im.convert2

class AccountInfo(val accId: String)  {

    // 赋值被忽略
    var name: String? =null
        set(value) {

        }

    var alias:String?=null

    var token:String?=null

    // 赋值被忽略
    var avatar:String?=null
        set(value) {

        }
}
