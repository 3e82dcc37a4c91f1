package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 *
 * 프로그램 목록 인터페이스
 */
public interface ProgramList extends Serializable, IBaseList<Program> {
}
