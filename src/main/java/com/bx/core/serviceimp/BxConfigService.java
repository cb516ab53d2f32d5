package com.bx.core.serviceimp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daltedex.andoridclient.STConfigService;

/**
 * The config service under the core module's route; the same service as STConfigService.
 */
@Route(path = "/config/service")
public class BxConfigService extends STConfigService {
}
