/*
 * Static union template holding a list of items, each with a type string and a detail JSON object.
 * An item's type checks compare strings, and its getters read keys from detail on every call, so
 * no values are copied out at parse time.
 */
package com.qiyukf.unicorn.template.attachment.element;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.core.model.message.template.base.TemplateBase;
import com.qiyukf.unicorn.message.template.TemplateValue;
import com.qiyukf.unicorn.message.template.annotation.JsonField;
import com.qiyukf.unicorn.message.template.annotation.TemplateName;

import app.util6.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 静态联合模板
 */
@TemplateName(value = "static_union")
public class StaticUnionTemplate extends TemplateBase {

    @JsonField(value = "unions")
    private List<UnionItem> unions;

    public final List<UnionItem> getUnions() {
        return unions;
    }

    public final static class UnionItem implements TemplateValue {

        @JsonField(value = "type")
        private String type;

        /**
         * Kept as a raw JSON object; label, url, target and params are looked up from it on
         * demand.
         */
        @JsonField(value = "detail")
        private transient JSONObject detail;

        /**
         * TextUtils.equals treats two nulls as equal, so a null type is not an image, and the
         * comparison is case-sensitive.
         */
        public final boolean isImage() {
            AppMethodBeat.i(120022);
            boolean equals = TextUtils.equals(this.type, "image");
            AppMethodBeat.o(120022);
            return equals;
        }

        public final boolean isUrlLink() {
            AppMethodBeat.i(120023);
            // Example: type "link" with detail {"type":"url"} is a URL link. The same type with
            // detail type "block" matches isBlockLink instead, and any other detail type matches
            // neither.
            boolean z = TextUtils.equals(this.type, "link") && TextUtils.equals(JsonUtils.getString(this.detail, "type"), "url");
            AppMethodBeat.o(120023);
            return z;
        }

        public final boolean isBlockLink() {
            AppMethodBeat.i(120024);
            boolean z = TextUtils.equals(this.type, "link") && TextUtils.equals(JsonUtils.getString(this.detail, "type"), "block");
            AppMethodBeat.o(120024);
            return z;
        }

        public final boolean isRichText() {
            AppMethodBeat.i(120026);
            boolean equals = TextUtils.equals(this.type, "richText");
            AppMethodBeat.o(120026);
            return equals;
        }

        /**
         * Reads "label" from detail on each call; no value is stored on the item.
         */
        public final String getLabel() {
            AppMethodBeat.i(120027);
            String string = JsonUtils.getString(this.detail, "label");
            AppMethodBeat.o(120027);
            return string;
        }

        public final String getUrl() {
            AppMethodBeat.i(120028);
            String string = JsonUtils.getString(this.detail, "url");
            AppMethodBeat.o(120028);
            return string;
        }

        public final String getTarget() {
            AppMethodBeat.i(120029);
            String string = JsonUtils.getString(this.detail, "target");
            AppMethodBeat.o(120029);
            return string;
        }

        /**
         * Returns params as a string and leaves any structure in it to the caller.
         */
        public final String getParams() {
            AppMethodBeat.i(120030);
            String string = JsonUtils.getString(this.detail, "params");
            AppMethodBeat.o(120030);
            return string;
        }
    }
}
