package viewmodel

import android.app.Application
import app.vm.DisposableViewModel

/**
 * Holds the SIM (one-key) login page's requests, so they are dropped with the page.
 */
class SimLoginViewModel(application: Application) : DisposableViewModel(application)
