package com.payu.nfc.utils

/** State of the smart-card rule file download. */
enum class DownloadStatus { NOT_STARTED, IN_PROGRESS, SUCCESS, FAILED }
