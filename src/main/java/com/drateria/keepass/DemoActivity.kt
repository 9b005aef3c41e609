/*
 * Shows either an unlock screen or a set-password screen, depending on the "on" flag stored in the
 * private "keepass" preferences. On first run it also seeds the card and password Room databases
 * with one demo entry each. onCreate binds the views, reads four stored values and hides the
 * fields that do not apply. It then attaches ActionClickListener and ForgetPassClickListener along
 * with the stored password, the answer or a preferences editor. The "checksplash" flag is written
 * before the seeding coroutines start.
 */
package com.drateria.keepass

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.debit.DebitData
import app.passes.PassDataClass
import app.drarevel.ActionClickListener
import app.drarevel.ForgetPassClickListener
import com.poovam.pinedittextfield.CirclePinField
import com.poovam.pinedittextfield.LinePinField
import com.drateria.keepass.pass.urlpass.db.PassDataBase
import com.drateria.keepass.virtualcard.db.DebitDataBase
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DemoActivity : AppCompatActivity() {

    companion object{
        /**
         * ActionClickListener gets 0 in unlock mode and INITIAL_STATE+1, which is 1, in
         * set-password mode.
         */
        const val INITIAL_STATE = 0
    }
    lateinit var circleField : CirclePinField
    lateinit var securityQuestEditText : EditText
    lateinit var startBtn : RelativeLayout
    lateinit var lineTextInput : LinePinField
    lateinit var titleTextView : TextView
    lateinit var forgetPassBtn : TextView

    /**
     * Used as the SharedPreferences file name, not as the name of either Room database.
     */
    val databaseName = "keepass"

    lateinit var sharedPreferences : SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)

        startBtn = findViewById(R.id.startBtn)
        lineTextInput = findViewById(R.id.lineTextInput)
        securityQuestEditText = findViewById(R.id.securityQuestEditText)
        circleField = findViewById(R.id.circleField)
        titleTextView = findViewById(R.id.titleTextView)
        forgetPassBtn = findViewById(R.id.forgetPassBtn)

        sharedPreferences = getSharedPreferences(databaseName, Context.MODE_PRIVATE)
        // Defaults to false, so on a fresh install with no stored values the demo seeding runs and
        // the set-password layout is shown.
        val isfirstTime = sharedPreferences.getBoolean("checksplash",false)
        val isOn = sharedPreferences.getBoolean("on",false)
        val myPassword = sharedPreferences.getString("pass","")
        val ansSecurity = sharedPreferences.getString("ans","")

        sharedPreferences = getSharedPreferences(databaseName, Context.MODE_PRIVATE)
       // This one editor is passed to ForgetPassClickListener in unlock mode or to
       // ActionClickListener in set-password mode.
       val editor = sharedPreferences.edit()

        // Unlock mode keeps only the circle field and the forgot-password button, and passes the
        // stored password to both listeners.
        if(isOn){
           lineTextInput.visibility =View.GONE
           securityQuestEditText.visibility =View.GONE
           titleTextView.text="Type Your Password"
           startBtn.setOnClickListener(ActionClickListener(this, state = INITIAL_STATE,myPassword))
           forgetPassBtn.setOnClickListener(ForgetPassClickListener(this@DemoActivity, myPassword,ansSecurity,editor))

       }else{
           // Set-password mode hides the circle field and forget button, leaving the line field
           // and security question for a new password and answer.
           circleField.visibility = View.GONE
           forgetPassBtn.visibility = View.GONE
           titleTextView.text ="Set Your Password"
           startBtn.setOnClickListener(ActionClickListener(this, state = INITIAL_STATE+1,editor))

       }




       //  Initial Data Set In Room Database
       if(!isfirstTime) {
           // Set here as well, so a screen recreated before MainActivity opens seeds nothing twice.
           sharedPreferences.edit().putBoolean("checksplash", true).apply()
           //  Initial Virtual Card Data
           GlobalScope.launch {
               // Demo card row, stamped with today's date as day, month and year separated by
               // spaces.
               val data = DebitData(
                   "Demo Card",
                   "HDFC BANK",
                   "Demo name",
                   "4389896599880745",
                   "7689",
                   "12/27",
                   "4583",
                   SimpleDateFormat("dd MM yyyy").format(Date())
               )
               // GlobalScope runs this on a background dispatcher, so the Room insert stays off
               // the main thread and outlives the activity.
               val mDebitDao = DebitDataBase.getInstance(this@DemoActivity).getDebitDao()
               mDebitDao.insert(data)
           }

           GlobalScope.launch {
              // Demo login entry inserted in its own coroutine, independent of the card insert.
              val myPass = PassDataClass("www.keepass.com", "yourname@gmail.com", "YourPass@345",
                  SimpleDateFormat("dd MM yyyy").format(Date())
                  )
              val mPassDao = PassDataBase.getInstance(this@DemoActivity).getPassDao()
              mPassDao.insertPass(myPass)

           }

       }
    }

}
