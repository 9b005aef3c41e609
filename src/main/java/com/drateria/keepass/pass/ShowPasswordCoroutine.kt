/*
 * Loads the entry for passwordId and fills both the read-only views and the edit fields in one
 * UI-thread pass, so editing starts from the stored values. It also syncs the favorite flag and
 * the star icon with the row.
 */
package com.drateria.keepass.pass

import android.graphics.drawable.Drawable
import app.tasks.DispatchRunnable
import com.drateria.keepass.R
import com.drateria.keepass.pass.urlpass.db.PassDataBase

internal suspend fun PasswordDetailsActivity.showPassword() {
    val data = PassDataBase.getInstance(this@showPassword).getPassDao()
        .getPassById(passwordId!!)
    this@showPassword.runOnUiThread {
        urlNameView.text = data.siteName
        emailView.text = data.email
        passwordView.text = data.password
        dateView.text = data.date
        noteView.text = data.note
        emailEditText.setText(data.email)
        passEditText.setText(data.password)
        urlEditText.setText(data.siteName)
        // Setting the flag from the row means the next star tap toggles from the stored value.
        favorite = data.favorite
        // The site icon by its stored code (1-20, else the shield), as DispatchRunnable case 10 sets it.
        DispatchRunnable(data, 10, this@showPassword).run()
        favoriteBtn.setImageResource(
            if (data.favorite) R.drawable.ic_baseline_star_24
            else R.drawable.ic_baseline_star_border_24
        )
        // The note edit field is filled last, after the icon updates, inside the same UI-thread
        // block.
        noteEditText.setText(data.note)
    }
}
