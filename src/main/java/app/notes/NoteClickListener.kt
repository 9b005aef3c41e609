package app.notes

import android.view.View
import androidx.core.content.ContextCompat
import com.drateria.keepass.R
import com.drateria.keepass.note.CreateNoteFragment
import com.drateria.keepass.note.NoteBottomSheetFragment

/**
 * Odd colour swatches of the note options sheet: colorNum 0 to 3 pick colours 1, 3, 5 and 7;
 * 4 (the web link row) opens the note's web link field and closes the sheet.
 */
class NoteClickListener(val colorNum: Int, val noteBottomSheet: NoteBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (colorNum == 4) {
            noteBottomSheet.note().layoutWebUrl.visibility = View.VISIBLE
            noteBottomSheet.dismiss()
        } else {
            noteBottomSheet.pickColor(colorNum * 2 + 1)
        }
    }
}

/** The note being edited: the sheet is shown on its child fragment manager. */
internal fun NoteBottomSheetFragment.note() = parentFragment as CreateNoteFragment

/** Ticks colour [number] (1 to 7) alone and gives it to the note as "#RRGGBB". */
internal fun NoteBottomSheetFragment.pickColor(number: Int) {
    tickColor(number)
    note().color = colorHex
}

/** Ticks the note's own colour when the sheet opens; a colour not among the seven ticks none. */
internal fun NoteBottomSheetFragment.showNoteColor() {
    tickColor((1..7).firstOrNull { colorHexOf(it).equals(note().color, ignoreCase = true) } ?: 0)
}

private fun NoteBottomSheetFragment.tickColor(number: Int) {
    val ticks = listOf(imgNote1, imgNote2, imgNote3, imgNote4, imgNote5, imgNote6, imgNote7)
    ticks.forEachIndexed { i, tick -> tick.visibility = if (i == number - 1) View.VISIBLE else View.INVISIBLE }
    if (number > 0) colorHex = colorHexOf(number)
}

private fun NoteBottomSheetFragment.colorHexOf(number: Int): String {
    val colors = intArrayOf(R.color.noteColor1, R.color.noteColor2, R.color.noteColor3, R.color.noteColor4,
        R.color.noteColor5, R.color.noteColor6, R.color.noteColor7)
    return String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(requireContext(), colors[number - 1]))
}
