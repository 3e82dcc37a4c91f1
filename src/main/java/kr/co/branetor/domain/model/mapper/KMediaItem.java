/*
 * Marker interface with no members, used purely as a common type.
 */
package kr.co.branetor.domain.model.mapper;

public interface KMediaItem
{}
