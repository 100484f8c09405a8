// Stand-in for RxLifecycle 1.x RxAppCompatActivity (the served one is built on the old support library): the same name over androidx AppCompatActivity.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
