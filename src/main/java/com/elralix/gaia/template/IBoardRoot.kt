/*
 * Declares an empty interface; implementing it adds no members or behavior.
 */
package com.elralix.gaia.template

interface IBoardRoot {

}
