package app.notes

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.drateria.keepass.note.NoteBottomSheetFragment

/**
 * Even colour swatches and actions of the note options sheet: colorNum 0 to 2 pick colours 2, 4
 * and 6; 3 picks an image and 4 asks before deleting the note, both closing the sheet.
 */
class NoteActionListener(val colorNum: Int, val noteBottomSheet: NoteBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = noteBottomSheet.note()
        when (colorNum) {
            3 -> fragment.pickImage.launch("image/*")
            4 -> AlertDialog.Builder(fragment.requireContext())
                .setTitle("Delete note")
                .setMessage("Are you sure?")
                .setPositiveButton("Delete", DialogConfirmListener(0, fragment))
                .setNegativeButton("Cancel", DialogCancelListener(0))
                .show()
            else -> return noteBottomSheet.pickColor(colorNum * 2 + 2)
        }
        noteBottomSheet.dismiss()
    }
}
