/*
 * Inflates both screen layouts through their generated bindings, inside a bare Robolectric
 * activity that uses the player theme, and checks a few ids. A layout that no longer matches its
 * binding fails here.
 */
package com.belvilia.mobile

import android.app.Activity
import android.view.LayoutInflater
import com.belvilia.mobile.databinding.ActivityMainBinding
import com.belvilia.mobile.databinding.ActivityPlayerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    // bind() throws on a missing id or a view of the wrong class, so inflating is the check.
    @Test
    fun bothLayoutsInflateThroughTheirBindings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the inflater is created, so inflation resolves against it.
        activity.setTheme(R.style.Theme_BelviLiaMobile_Player)
        val inflater = LayoutInflater.from(activity)
        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(R.id.webView, main.webView.id)
        val player = ActivityPlayerBinding.inflate(inflater)
        assertSame(player.root, player.getRoot())
        assertEquals(R.id.btn_unlock, player.btnUnlock.id)
    }
}
