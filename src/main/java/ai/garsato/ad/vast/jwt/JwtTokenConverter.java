/*
 * Turns a JwtParam into a signed compact JWT. Gson serializes the object to JSON, that JSON
 * becomes the payload, and an HS256 signature is computed with a 32-byte key built from a fixed
 * character string.
 */
package ai.garsato.ad.vast.jwt;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import com.google.gson.Gson;
import com.nimbusds.jose.Algorithm;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;

public final class JwtTokenConverter {

    public String createJsonWebToken(JwtParam param) {
        String text = new Gson().toJson(param);

        // 키 문자열을 최대 32바이트까지 복사해서 서명 키로 사용한다.
        byte[] secret = new byte[32];
        // Each char is narrowed to its low 8 bits, and the loop stops after index 31. A
        // 20-character string fills bytes 0 to 19 and leaves the rest zero. The array is always 32
        // bytes, which meets the 256-bit minimum that MACSigner enforces for HS256.
        char[] secretChars = "JWT_SECRET_KEY_PLACEHOLDER".toCharArray();
        int length = secretChars.length;
        for (int i = 0; i < length; i++) {
            secret[i] = (byte) secretChars[i];
            if (i == 31) {
                break;
            }
        }

        MACSigner signer = null;
        try {
            signer = new MACSigner(secret);
        } catch (KeyLengthException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            return null;
        }

        // 서명 알고리즘과 JWT 타입으로 헤더를 구성한다.
        JWSAlgorithm algorithm = JWSAlgorithm.HS256;
        if (algorithm.getName().equals(Algorithm.NONE.getName())) {
            throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");
        }
        JWSHeader header = new JWSHeader.Builder(algorithm).type(JOSEObjectType.JWT).build();

        JWSObject jwsObject = new JWSObject(header, new Payload(text));
        try {
            jwsObject.sign(signer);
        } catch (JOSEException e) {
            e.printStackTrace();
        }
        // Compact serialization joins the base64url header, payload and signature with dots.
        return jwsObject.serialize();
    }
}
