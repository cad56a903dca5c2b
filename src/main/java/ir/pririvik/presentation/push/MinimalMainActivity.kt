// Minimal form of MainActivity (shell area) for the push notifications' intents; delete when presentation/main/MainActivity.kt is built.
package ir.pririvik.presentation.main

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
