package com.payu.nfc.tasks.base

/** Life cycle of a background task, as AsyncTask.Status. */
enum class TaskStatus { PENDING, RUNNING, FINISHED }
