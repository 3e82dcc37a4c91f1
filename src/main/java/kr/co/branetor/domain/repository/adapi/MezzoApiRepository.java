package kr.co.branetor.domain.repository.adapi;

import jg.a0_2;

import kr.co.branetor.domain.model.response.adapi.MezzoModel;

import te.d;

public interface MezzoApiRepository {
    /**
     * The request body type comes from jg, while the result wraps zg.a0_2, a different class of
     * the same simple name.
     */
    Object requestSplashAd(a0_2 requestBody, d<? super zg.a0_2<MezzoModel>> continuation);
}
