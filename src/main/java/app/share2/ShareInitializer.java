package app.share2;

/**
 * Description: Share meta component initializer
 */
public abstract class ShareInitializer {

  public abstract void initialize(ShareMetaRegistry metaRegistry);
}
