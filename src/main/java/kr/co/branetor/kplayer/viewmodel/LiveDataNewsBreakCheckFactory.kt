/*
 * Each call returns a new MutableLiveData of NewsBreakCheck that holds no value until set.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import kr.co.branetor.domain.model.mapper.NewsBreakCheck

internal object LiveDataNewsBreakCheckFactory : () -> MutableLiveData<NewsBreakCheck> {
    override fun invoke(): MutableLiveData<NewsBreakCheck> = MutableLiveData()
}
