/*
 * Writes the activity's current favorite flag to the entry with passwordId.
 */
package com.drateria.keepass.pass

import com.drateria.keepass.pass.urlpass.db.PassDataBase

internal suspend fun PasswordDetailsActivity.setFavorite() {
    PassDataBase.getInstance(applicationContext).getPassDao()
        .updateFavorite(passwordId!!, favorite)
}
