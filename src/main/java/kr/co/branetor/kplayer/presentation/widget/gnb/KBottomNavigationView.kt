/*
 * A BottomNavigationView subclass that inflates ViewBottomNavigationBinding into itself from each
 * of its three constructors. It then exposes the binding's root ConstraintLayout through the
 * public layout property.
 */
package kr.co.branetor.kplayer.presentation.widget.gnb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomnavigation.BottomNavigationView

import kr.co.branetor.kplayer.databinding.ViewBottomNavigationBinding

class KBottomNavigationView : BottomNavigationView {
    private val binding: ViewBottomNavigationBinding
    lateinit var layout: ConstraintLayout

    constructor(context: Context) : super(context) {
        // Passes this view as the parent with attachToRoot true, so the inflated content becomes a
        // child of the navigation view.
        binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(this.context), this, true)
        init()
    }

    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(this.context), this, true)
        init()
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(this.context), this, true)
        init()
    }

    /**
     * Must run after binding is assigned, since it reads binding.layout; each constructor calls it
     * only after inflation.
     */
    private fun init() {
        layout = binding.layout
    }

}
