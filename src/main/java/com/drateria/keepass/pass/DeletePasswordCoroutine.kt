/*
 * Deletes the entry with passwordId, then finishes the activity on the UI thread.
 */
package com.drateria.keepass.pass

import com.drateria.keepass.pass.urlpass.db.PassDataBase

internal suspend fun PasswordDetailsActivity.deletePassword() {
    PassDataBase.getInstance(this@deletePassword).getPassDao()
        .deleteById(passwordId!!)
    this@deletePassword.runOnUiThread {
        finish()
    }
}
