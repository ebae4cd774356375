/*
 * Declares an empty activity that inherits only BaseActivity's behaviour.
 */
package com.dorvolin.core.activity

import com.dorvolin.core.base.BaseActivity

class TestSampleActivity : BaseActivity()
