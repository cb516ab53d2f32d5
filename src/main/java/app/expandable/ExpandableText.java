/*
 * Plain data holder for a text and its link spans, each span carrying start and end values, a
 * LinkType and either a URL with a tag or its own text.
 */
package app.expandable;

import com.mivomex.common.view.expandabletextview.app.LinkType;

import java.util.List;

public class ExpandableText {
    /**
     * links is never initialized here, so it stays null until setLinks is called.
     */
    public List<LinkSpan> links;
    public String text;

    public static class LinkSpan {
        public int end;
        public String tag;
        public String text;
        public LinkType type;
        public String url;

        /**
         * Sets start, end, url, tag and type; text stays null.
         */
        public LinkSpan(int i, int i2, String str, String str2, LinkType linkType) {
            this.start = i;
            this.end = i2;
            this.url = str;
            this.tag = str2;
            this.type = linkType;
        }

        /**
         * Sets start, end, text and type; url and tag stay null.
         */
        public LinkSpan(int i, int i2, String str, LinkType linkType) {
            this.start = i;
            this.end = i2;
            this.text = str;
            this.type = linkType;
        }

        public int getEnd() {
            return this.end;
        }

        public String getUrl() {
            return this.url;
        }

        public String getTag() {
            return this.tag;
        }

        public int getStart() {
            return this.start;
        }

        public LinkType getType() {
            return this.type;
        }

        public String getText() {
            return this.text;
        }

        public int start;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String str) {
        this.text = str;
    }

    public List<LinkSpan> getLinks() {
        return this.links;
    }

    public void setLinks(List<LinkSpan> list) {
        this.links = list;
    }
}
