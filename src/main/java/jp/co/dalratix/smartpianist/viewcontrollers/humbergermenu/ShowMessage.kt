package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** Shows the message for a while as a toast. */
fun AppCompatActivity.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
