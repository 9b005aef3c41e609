/*
 * Bottom sheet of note options: seven colour or option frames, an image row, a web-URL row and a
 * delete row shown only for an existing note. onCreateView inflates and binds every view, and
 * onViewCreated then colours the swatches and wires each view to a NoteClickListener or
 * NoteActionListener. Each listener holds this sheet and a colorNum, and numbers 0 to 4 each
 * appear once per listener type. setupDialog hooks the sheet's BottomSheetBehavior so that
 * dragging it fully down dismisses the dialog.
 */
package com.drateria.keepass.note

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.notes.NoteActionListener
import app.notes.NoteClickListener
import app.notes.showNoteColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drateria.keepass.R

class NoteBottomSheetFragment : BottomSheetDialogFragment() {


    companion object {
        /**
         * Shared by all instances, so it stays set between sheets; -1 means no existing note and
         * hides the delete row.
         */
        var selectedNoteIndex: Int = -1
    }

    lateinit var layoutImage: LinearLayout
    lateinit var layoutWebUrl: LinearLayout
    lateinit var layoutDeleteNote:LinearLayout

    lateinit var imgNote1 :ImageView
    lateinit var imgNote2 :ImageView
    lateinit var imgNote3 :ImageView
    lateinit var imgNote4 :ImageView
    lateinit var imgNote5 :ImageView
    lateinit var imgNote6 :ImageView
    lateinit var imgNote7 :ImageView

    lateinit var fNote1 : FrameLayout
    lateinit var fNote2 : FrameLayout
    lateinit var fNote3 : FrameLayout
    lateinit var fNote4 : FrameLayout
    lateinit var fNote5 : FrameLayout
    lateinit var fNote6 : FrameLayout
    lateinit var fNote7 : FrameLayout

    /**
     * Note colour as a "#RRGGBB" string; it is a public var, so listeners holding this sheet can
     * read or replace it.
     */
    var colorHex: String = "#171C26"




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_note_bottom_sheet, container, false)


        layoutImage = view.findViewById(R.id.layoutImage)
        layoutWebUrl = view.findViewById(R.id.layoutWebUrl)
        layoutDeleteNote = view.findViewById(R.id.layoutDeleteNote)
        imgNote1 = view.findViewById(R.id.imgNote1)
        imgNote2 = view.findViewById(R.id.imgNote2)
        imgNote3 = view.findViewById(R.id.imgNote3)
        imgNote4 = view.findViewById(R.id.imgNote4)
        imgNote5 = view.findViewById(R.id.imgNote5)
        imgNote6 = view.findViewById(R.id.imgNote6)
        imgNote7 = view.findViewById(R.id.imgNote7)
        fNote1 = view.findViewById(R.id.fNote1)
        fNote2 = view.findViewById(R.id.fNote2)
        fNote3 = view.findViewById(R.id.fNote3)
        fNote4 = view.findViewById(R.id.fNote4)
        fNote5 = view.findViewById(R.id.fNote5)
        fNote6 = view.findViewById(R.id.fNote6)
        fNote7 = view.findViewById(R.id.fNote7)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the swatch views it may touch are already bound.
        showNoteColor()

        // Set Delete Layout visibility
        if(selectedNoteIndex != -1){
            layoutDeleteNote.visibility =View.VISIBLE
        }else{
            layoutDeleteNote.visibility =View.GONE
        }

        // Listeners come in pairs sharing a colorNum: fNote1/fNote2 use 0, fNote3/fNote4 use 1,
        // fNote5/fNote6 use 2.
        fNote1.setOnClickListener(NoteClickListener(colorNum = 0, noteBottomSheet = this))
        fNote2.setOnClickListener(NoteActionListener(colorNum = 0, noteBottomSheet = this))

        fNote3.setOnClickListener( NoteClickListener(colorNum = 1 , noteBottomSheet = this) )
        fNote4.setOnClickListener( NoteActionListener(colorNum = 1 , noteBottomSheet = this) )

        fNote5.setOnClickListener( NoteClickListener(colorNum = 2 , noteBottomSheet = this)  )
        fNote6.setOnClickListener( NoteActionListener(colorNum = 2 , noteBottomSheet = this)  )

        fNote7.setOnClickListener(  NoteClickListener(colorNum = 3,noteBottomSheet = this)  )
        // fNote7 and the image row share colorNum 3, so the number alone does not identify a
        // colour swatch.
        layoutImage.setOnClickListener(NoteActionListener(colorNum = 3,noteBottomSheet = this))

        // The web-URL and delete rows form the colorNum 4 pair; the delete listener is attached
        // even while that row is hidden.
        layoutWebUrl.setOnClickListener( NoteClickListener(colorNum = 4,noteBottomSheet = this)   )
        layoutDeleteNote.setOnClickListener( NoteActionListener(colorNum = 4 , noteBottomSheet = this)  )


    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        super.setupDialog(dialog, style)

        val contentView =
            LayoutInflater.from(context).inflate(R.layout.fragment_note_bottom_sheet, null)
        dialog.setContentView(contentView)

        // The content view's parent is the sheet container inside a CoordinatorLayout; if the
        // dialog were laid out otherwise, the cast would throw a ClassCastException.
        val parent = contentView.parent as View
        val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        if (behavior is BottomSheetBehavior<*>) {
            // Unchecked cast, so the callback can set the behavior's state with a View-typed
            // reference.
            val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // After a drag to hidden, the dialog is dismissed and the state is reset to
                    // collapsed so the behavior is not left hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

            }
            // This setter replaces any callback already set, rather than adding another.
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        }
    }
}
