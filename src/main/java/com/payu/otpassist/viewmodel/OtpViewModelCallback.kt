package com.payu.otpassist.viewmodel

/** Callback object bound to one view model. */
class OtpViewModelCallback(viewModel: OtpAssistViewModel)
