/*
 * Empty base activity on AppCompatActivity, giving the app's screens one shared parent type.
 */
package com.ixvora.wqkh.base;

import androidx.appcompat.app.AppCompatActivity;

public class DtBaseActivity extends AppCompatActivity {
}
