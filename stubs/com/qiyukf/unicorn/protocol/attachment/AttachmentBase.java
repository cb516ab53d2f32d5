/* Stand-in for the Qiyu (NetEase customer service) SDK: the base of its protocol attachments. A
 * message body is a JSON object whose "cmd" is the class's @RequestType type; the fields marked
 * @JsonField are read from it (numbers, strings, booleans, JSON arrays/objects, nested
 * TemplateValue objects and lists of them) and written back to it. */
package com.qiyukf.unicorn.protocol.attachment;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attachment.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attachment.annotation.RequestType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AttachmentBase {

    public static final String KEY_CMD = "cmd";

    /** The command number of this class, or 0 when it has no @RequestType. */
    public final int getCmdId() {
        RequestType type = getClass().getAnnotation(RequestType.class);
        return type == null ? 0 : type.type();
    }

    /** Reads the @JsonField fields from json, then lets the subclass finish (afterParse). */
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        readFields(this, json);
        afterParse(json);
    }

    public void afterParse(JSONObject json) {
    }

    public JSONObject toJsonObject(boolean sending) {
        JSONObject json = writeFields(this);
        try {
            json.put(KEY_CMD, getCmdId());
        } catch (JSONException e) {
            // the key is a constant
        }
        return json;
    }

    public String toJson(boolean sending) {
        return toJsonObject(sending).toString();
    }

    /** The text a session list shows for the message. */
    public String getContent(Context context) {
        return "";
    }

    /** Whether the message counts to the session's unread number. */
    public boolean countToUnread() {
        return false;
    }

    private static List<Field> jsonFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(JsonField.class) != null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static void readFields(Object target, JSONObject json) {
        for (Field f : jsonFields(target.getClass())) {
            String key = f.getAnnotation(JsonField.class).name();
            if (!json.has(key) || json.isNull(key)) {
                continue;
            }
            try {
                Object value = convert(json.get(key), f.getType(), f.getGenericType());
                if (value != null) {
                    f.set(target, value);
                }
            } catch (Exception e) {
                // a value of another type than the field leaves the field as it was
            }
        }
    }

    private static Object convert(Object raw, Class<?> type, Type generic) throws Exception {
        if (type == String.class) {
            return String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(String.valueOf(raw));
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(String.valueOf(raw));
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(String.valueOf(raw));
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(String.valueOf(raw));
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(String.valueOf(raw)) || "1".equals(String.valueOf(raw));
        }
        if (type == JSONArray.class) {
            return raw instanceof JSONArray ? raw : new JSONArray(String.valueOf(raw));
        }
        if (type == JSONObject.class) {
            return raw instanceof JSONObject ? raw : new JSONObject(String.valueOf(raw));
        }
        if (TemplateValue.class.isAssignableFrom(type)) {
            JSONObject obj = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(String.valueOf(raw));
            return newValue(type, obj);
        }
        if (List.class.isAssignableFrom(type) && generic instanceof ParameterizedType) {
            Type item = ((ParameterizedType) generic).getActualTypeArguments()[0];
            JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(String.valueOf(raw));
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                Object element = array.get(i);
                if (item instanceof Class && TemplateValue.class.isAssignableFrom((Class<?>) item)
                        && element instanceof JSONObject) {
                    list.add(newValue((Class<?>) item, (JSONObject) element));
                } else if (item instanceof Class) {
                    list.add(convert(element, (Class<?>) item, item));
                } else {
                    list.add(element);
                }
            }
            return list;
        }
        return null;
    }

    private static Object newValue(Class<?> type, JSONObject json) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object value = constructor.newInstance();
        readFields(value, json);
        return value;
    }

    static JSONObject writeFields(Object source) {
        JSONObject json = new JSONObject();
        for (Field f : jsonFields(source.getClass())) {
            if (Modifier.isTransient(f.getModifiers())) {
                continue;
            }
            try {
                Object value = f.get(source);
                if (value instanceof TemplateValue) {
                    value = writeFields(value);
                } else if (value instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object element : (List<?>) value) {
                        array.put(element instanceof TemplateValue ? writeFields(element) : element);
                    }
                    value = array;
                }
                if (value != null) {
                    json.put(f.getAnnotation(JsonField.class).name(), value);
                }
            } catch (Exception e) {
                // an unreadable field is left out of the JSON
            }
        }
        return json;
    }
}
