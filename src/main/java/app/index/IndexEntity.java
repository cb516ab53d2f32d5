package app.index;

/**
 * A row of an index list: the text it is sorted and grouped by.
 */
public interface IndexEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
