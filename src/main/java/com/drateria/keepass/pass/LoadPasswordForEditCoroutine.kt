package com.drateria.keepass.pass

import com.drateria.keepass.pass.urlpass.db.PassDataBase

// Reloads the entry and fills the edit fields with its stored values.
internal suspend fun PasswordDetailsActivity.loadPasswordForEdit() {
    // Throws if passwordId is null.
    val data = PassDataBase.getInstance(this@loadPasswordForEdit).getPassDao()
        .getPassById(passwordId!!)
    // The edit fields are views, so they are set on the UI thread.
    this@loadPasswordForEdit.runOnUiThread {
        emailEditText.setText(data.email)
        passEditText.setText(data.password)
        urlEditText.setText(data.siteName)
        noteEditText.setText(data.note)
    }
}
