/*
 * Singleton registry that builds template objects by reflection from a class looked up under a
 * string id. The constructor registers a fixed set of classes, each keyed by the a() value of its
 * com.qiyukf.unicorn.f.a.b.c annotation. createAttachment and createFromJson read an "id" from
 * JSON, instantiate the matching class, fill it with fromJson and hand it the source attachment.
 * Unknown ids, unhandled codes and exceptions all yield null.
 */
package app.attachment;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.template.a_2;
import com.qiyukf.unicorn.template.b_2;
import com.qiyukf.unicorn.template.c;
import com.qiyukf.unicorn.template.attachment.element.b;
import com.qiyukf.unicorn.template.attachment.element.d;
import com.qiyukf.unicorn.template.attachment.element.e;
import com.qiyukf.unicorn.template.attachment.element.f;
import com.qiyukf.unicorn.template.attachment.element.g_2;
import com.qiyukf.unicorn.template.attachment.element.h_2;
import com.qiyukf.unicorn.template.attachment.element.i_2;
import com.qiyukf.unicorn.template.attachment.element.j_2;
import com.qiyukf.unicorn.template.attachment.element.k_2;
import com.qiyukf.unicorn.template.attachment.element.l_2;
import com.qiyukf.unicorn.template.attachment.element.m_2;
import com.qiyukf.unicorn.template.attachment.element.n_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util6.JsonUtils;

public final class AttachmentRegistry {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static AttachmentRegistry instance;
    /**
     * Maps the annotation value of each registered class to that class; two classes with the same
     * value leave only the later one, since HashMap.put replaces.
     */
    public Map<String, Class<? extends c>> typeMap;

    public static AttachmentRegistry getInstance() {
        AppMethodBeat.i(119942);
        if (instance == null) {
            instance = new AttachmentRegistry();
        }
        AttachmentRegistry attachmentRegistry = instance;
        AppMethodBeat.o(119942);
        return attachmentRegistry;
    }

    public AttachmentRegistry() {
        AppMethodBeat.i(119943);
        this.typeMap = new HashMap();
        // Nineteen classes are registered here; registerType skips any class without the
        // annotation, so a new type needs both the annotation and a line here.
        registerType(g_2.class);
        registerType(k_2.class);
        registerType(j_2.class);
        registerType(m_2.class);
        registerType(b.class);
        registerType(com.qiyukf.unicorn.f.a.a.a.a.class);
        registerType(l_2.class);
        registerType(n_2.class);
        registerType(f.class);
        registerType(i_2.class);
        registerType(e.class);
        registerType(com.qiyukf.unicorn.f.a.a.a.c.class);
        registerType(d.class);
        registerType(com.qiyukf.unicorn.a.a.a.a.a.b.class);
        registerType(h_2.class);
        registerType(com.qiyukf.unicorn.a.a.a.a.b.b.class);
        registerType(com.qiyukf.unicorn.f.a.a.b.c.class);
        registerType(com.qiyukf.unicorn.f.a.a.b.a.class);
        registerType(com.qiyukf.unicorn.f.a.a.b.b.class);
        AppMethodBeat.o(119943);
    }

    public final void registerType(Class<? extends c> cls) {
        AppMethodBeat.i(119948);
        com.qiyukf.unicorn.f.a.b.c templateName = cls.getAnnotation(com.qiyukf.unicorn.f.a.b.c.class);
        if (templateName != null) {
            this.typeMap.put(templateName.a(), cls);
        }
        AppMethodBeat.o(119948);
    }

    public final c createAttachment(a_2 templateMsgAttachment) {
        AppMethodBeat.i(119945);
        try {
            // Dispatches on the code from a(): only "01" and "11" are handled, and any other code
            // returns null.
            if (TextUtils.equals(templateMsgAttachment.a(), "01")) {
                // For "01" no lookup is done: a new n_2 receives the raw b() value and then the
                // source attachment.
                n_2 errorMessageTemplate = new n_2();
                errorMessageTemplate.a(templateMsgAttachment.b());
                errorMessageTemplate.a(templateMsgAttachment);
                AppMethodBeat.o(119945);
                return errorMessageTemplate;
            } else if (TextUtils.equals(templateMsgAttachment.a(), "11")) {
                // For "11" the b() string is parsed as JSON and its "id" field selects the class;
                // an id missing from typeMap returns null.
                JSONObject parseObject = JsonUtils.parseObject(templateMsgAttachment.b());
                Class cls = this.typeMap.get(JsonUtils.getString(parseObject, "id"));
                if (cls == null) {
                    AppMethodBeat.o(119945);
                    return null;
                }
                // newInstance needs an accessible no-argument constructor; a failure here, in
                // parsing or in fromJson is caught below and returns null.
                c templateBase = (c) cls.newInstance();
                templateBase.fromJson(parseObject);
                templateBase.a(templateMsgAttachment);
                AppMethodBeat.o(119945);
                return templateBase;
            } else {
                AppMethodBeat.o(119945);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(119945);
        return null;
    }

    /**
     * Same lookup and fill as the "11" branch of createAttachment, but the JSON comes ready-made
     * from the attachment's a() instead of being parsed from a string.
     */
    public final c createFromJson(b_2 jsonAttachment) {
        AppMethodBeat.i(119947);
        try {
            JSONObject json = jsonAttachment.a();
            Class cls = this.typeMap.get(JsonUtils.getString(json, "id"));
            if (cls == null) {
                AppMethodBeat.o(119947);
                return null;
            }
            c templateBase = (c) cls.newInstance();
            templateBase.fromJson(json);
            templateBase.a(jsonAttachment);
            AppMethodBeat.o(119947);
            return templateBase;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(119947);
        return null;
    }
}
