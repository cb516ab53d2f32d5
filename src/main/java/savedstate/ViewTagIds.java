/*
 * Holds the resource id used as the tag key for a view's SavedStateOwner.
 */
package savedstate;

public final class ViewTagIds {

    public static final int VIEW_TAG_ID = R.id.saved_state_registry_view_owner;
}
