package com.belmelin.reseller.ui.helpline

import androidx.lifecycle.ViewModel

/** The helpline screen's view model; the screen reads everything from AppConfig, so it holds nothing. */
class HelplineViewModel : ViewModel()
