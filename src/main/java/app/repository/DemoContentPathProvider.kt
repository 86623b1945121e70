package app.repository

import android.net.Uri
import app.demo4.DemoImageType
import com.dalratix.sp_front.repository.DemoObject

interface DemoContentPathProvider {
    fun resolve(demoObject: DemoObject, type: DemoImageType): Uri?
}
