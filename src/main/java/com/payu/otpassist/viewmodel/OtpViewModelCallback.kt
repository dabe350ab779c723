package com.payu.otpassist.viewmodel

/** Callback object bound to one view model; nothing in the flow calls it yet. */
class OtpViewModelCallback(viewModel: OtpAssistViewModel)
