package dynamic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvatra.doric.common.YPPDoricFragment;

/**
 * A dynamic page as a fragment (/fragment/dynamic): the page of "bundle" (or "source"), with
 * "extra", for a screen that shows it as one of its parts.
 */
@Route(path = "/fragment/dynamic")
public class DynamicFragment extends YPPDoricFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String bundle = args.getString("bundle");
        if (TextUtils.isEmpty(args.getString(KEY_SOURCE)) && !TextUtils.isEmpty(bundle)) {
            args.putString(KEY_SOURCE, "bundle://" + bundle);
            if (TextUtils.isEmpty(args.getString(KEY_ALIAS)) && bundle.contains("_")) {
                args.putString(KEY_ALIAS, bundle.substring(bundle.indexOf('_') + 1));
            }
            setArguments(args);
        }
        super.onCreate(savedInstanceState);
    }
}
