package com.bx.core.repository.model;

import java.io.Serializable;

/** A notice pop-up of a scene; its button opens buttonScheme. */
public class NoticePopupMo implements Serializable {
    public String buttonScheme;
}
