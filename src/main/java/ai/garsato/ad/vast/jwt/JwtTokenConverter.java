package ai.garsato.ad.vast.jwt;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import ka.h_2;

import sd.b;
import sd.c_2;
import sd.d;
import sd.e;
import sd.f_2;
import sd.g_2;

import td.a_2;

public final class JwtTokenConverter {

    public String createJsonWebToken(JwtParam param) {
        String text = new h_2().e(param);

        // 키 문자열을 최대 32바이트까지 복사해서 서명 키로 사용한다.
        byte[] secret = new byte[32];
        char[] secretChars = "JWT_SECRET_KEY_PLACEHOLDER".toCharArray();
        int length = secretChars.length;
        // The byte cast keeps only the low 8 bits of each char. The break after index 31 stops a
        // key longer than 32 chars from overflowing the array.
        for (int i = 0; i < length; i++) {
            secret[i] = (byte) secretChars[i];
            if (i == 31) {
                break;
            }
        }

        a_2 signer = null;
        try {
            signer = new a_2(secret);
        } catch (KeyLengthException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            // If a needed class is missing at runtime, no token is made and null is returned.
            return null;
        }

        // 서명 알고리즘과 JWT 타입으로 헤더를 구성한다.
        d algorithm = d.d;
        b defaultHeader = new e(algorithm);
        // The "none" algorithm is refused before any header or signature is built.
        if (algorithm.b.equals(sd.a_2.c.b)) {
            throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");
        }
        e header = new e(algorithm, c_2.c, null, defaultHeader.e, defaultHeader.h, defaultHeader.i,
                defaultHeader.j, defaultHeader.k, defaultHeader.l, defaultHeader.m, defaultHeader.f);

        f_2 jwsObject = new f_2(header, new g_2(text));
        try {
            jwsObject.e(signer);
        } catch (JOSEException e) {
            e.printStackTrace();
        }
        return jwsObject.d();
    }
}
