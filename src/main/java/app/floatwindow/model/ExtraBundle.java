/*
 * The extras map is never initialised here, so getExtras returns null until extras is assigned.
 */
package app.floatwindow.model;

import java.util.HashMap;

public class ExtraBundle extends BaseModel {
    public HashMap<String, Object> extras;

    public HashMap<String, Object> getExtras() {
        return extras;
    }
}
