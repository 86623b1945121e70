/*
 * Contract that maps a DemoObject and a DemoImageType to an Android Uri.
 */
package app.repository;

import android.net.Uri;

import com.dalratix.sp_front.repository.DemoObject;

import app.demo4.DemoImageType;

public interface DemoUriResolver {
    Uri resolve(DemoObject demoObject, DemoImageType demoImageType);
}
