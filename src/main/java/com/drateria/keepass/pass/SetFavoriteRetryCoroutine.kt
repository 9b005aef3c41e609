/*
 * Writes the favorite flag for passwordId; called when the star is turned on.
 */
package com.drateria.keepass.pass

import com.drateria.keepass.pass.urlpass.db.PassDataBase

internal suspend fun PasswordDetailsActivity.setFavoriteRetry() {
    PassDataBase.getInstance(applicationContext).getPassDao()
        .updateFavorite(passwordId!!, favorite)
}
