/*
 * Each call returns a new MutableLiveData of Item that holds no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.response.wwwapi.common.Item

internal object LiveDataBreakingNewsFactory : () -> MutableLiveData<Item> {
    override fun invoke(): MutableLiveData<Item> = MutableLiveData()
}
