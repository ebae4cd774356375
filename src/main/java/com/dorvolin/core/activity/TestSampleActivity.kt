package com.dorvolin.core.activity

import base.BaseActivity

/**
 * Adds no members; all behavior comes from BaseActivity.
 */
class TestSampleActivity : BaseActivity()
