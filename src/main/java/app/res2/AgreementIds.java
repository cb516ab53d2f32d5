package app.res2;

import com.daltedex.andoridclient.R$id;

/**
 * View ids of the agreement pop-up (layout ButtonRes.buttonOk).
 */
public final class AgreementIds {
    public static final int liveStart = R$id.tv_confirm;
    public static final int dialogStart = R$id.tv_content;
    public static final int callVideoBtn = R$id.tv_cancel;
}
