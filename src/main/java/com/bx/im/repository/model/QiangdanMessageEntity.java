/*
 * Plain serializable record on BaseModel, holding sender avatar and name, message text, notify
 * type, an id and a nested DaiQiangDan request.
 */
package com.bx.im.repository.model;

import com.bx.im.model.DaiQiangDan;
import com.mt.repository.model.wywk.BaseModel;

import java.io.Serializable;

public class QiangdanMessageEntity extends BaseModel implements Serializable {
    public String avatar;
    public String is_admin_send;
    public String msg;
    public String name;
    public String notify_type;
    public String out_id;
    public DaiQiangDan request_model;
}
