/*
 * Runs the debit-card DAO against a fresh Room database under Robolectric. The tests insert two
 * cards, wait for the LiveData list, and check that it is ordered newest first. They then rewrite
 * one card through the update extension, checking the new fields and the kept add date, delete the
 * card, and confirm that an unknown id reads as null.
 */
package app.data

import app.debit.DebitData
import com.drateria.keepass.virtualcard.db.DebitDataBase
import com.drateria.keepass.virtualcard.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataCardsTest {
    init { DebitDataBase.instance = null } // a fresh database file, not one an earlier test left open
    private val dao = DebitDataBase.getInstance(RuntimeEnvironment.getApplication()).debitDao

    @After
    fun closeDatabase() {
        DebitDataBase.instance?.close()
        DebitDataBase.instance = null
    }

    /**
     * The "01 01 2024" passed last here is the value the add-date assertion expects to survive the
     * update.
     */
    private fun card(nick: String) = DebitData(nick, "Bank", "Holder", "4389", "123", "12/27", "4583", "01 01 2024")

    @Test
    fun cardsAreInsertedListedNewestFirstChangedAndDeleted() {
        runBlocking {
            dao.insert(card("first"))
            dao.insert(card("second"))
        }
        // Room fills the LiveData off the main thread, so awaitValue polls until both rows are
        // listed.
        val listed = dao.observeAll().awaitValue { it.size == 2 }
        // Newest first, so listed[1] is the card inserted as "first".
        assertEquals(listOf("second", "first"), listed.map { it.nickName })
        val id = listed[1].id

        runBlocking {
            // Named arguments fix which value goes to which field, since the extension takes
            // accountHolderName before bankName.
            dao.update(bankId = id, nickName = "renamed", accountHolderName = "New Holder", bankName = "New Bank",
                cardNumber = "5555", pinNumber = "0000", cvvNumber = "999", expiryDate = "01/30", note = "travel")
        }
        val changed = runBlocking { dao.getById(id) }
        assertEquals(listOf("renamed", "New Holder", "New Bank", "5555", "0000", "999", "01/30", "travel"),
            listOf(changed.nickName, changed.accountHolderName, changed.bankName, changed.cardNumber,
                changed.pinNumber, changed.cvvNumber, changed.expiryDate, changed.note))
        // The update extension reads the old row by id and passes its add date on.
        assertEquals("the add date is kept", "01 01 2024", changed.dt)

        runBlocking { dao.delete(id) }
        assertEquals(listOf("second"), dao.observeAll().awaitValue { it.size == 1 }.map { it.name })
    }

    @Test
    fun aMissingCardIsNull() {
        // Nothing with id 12345 was inserted into the fresh database.
        assertNull(runBlocking { dao.getById(12345) })
    }
}
