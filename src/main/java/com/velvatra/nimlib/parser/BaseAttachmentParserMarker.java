package com.velvatra.nimlib.parser;

/**
 * The access marker of BaseAttachmentParser's constructor that its singleton holder calls (the
 * class a compiler makes for reaching a private constructor); it is never created.
 */
final class BaseAttachmentParserMarker {
    private BaseAttachmentParserMarker() {
    }
}
