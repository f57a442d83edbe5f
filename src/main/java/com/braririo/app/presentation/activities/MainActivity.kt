/*
 * Inflates activity_main, then runs BaseToolbarActivity's setup on that layout.
 */
package com.braririo.app.presentation.activities

import com.braririo.app.R

class MainActivity : BaseToolbarActivity() {

    override fun setup() {
        setContentView(R.layout.activity_main)
        super.setup()
    }
}
