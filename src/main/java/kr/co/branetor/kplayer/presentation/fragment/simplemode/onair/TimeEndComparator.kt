package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import kr.co.branetor.kplayer.data.newModel.OnairItem

/**
 * 주어진 OnairItem 객체들을 종료 시간을 기준으로 비교합니다.
 * 이 Comparator는 각 OnairItem 객체의 종료 시간(time_end 필드)을 기반으로 정렬 순서를 결정합니다.
 */
class TimeEndComparator: Comparator<OnairItem> {
    /**
     * 두 개의 OnairItem 객체의 time_end 값을 비교하여 정렬 순서를 결정합니다.
     *
     * @param o1 First object to be compared.
     * @param o2 Second object to be compared.
     * @return 첫 번째 OnairItem의 time_end 값이 두 번째 OnairItem의 time_end 값보다 작으면 음수,
     *         두 값이 같으면 0, 첫 번째 값이 두 번째 값보다 크면 양수를 반환합니다.
     */
    override fun compare(o1: OnairItem, o2: OnairItem): Int {
        // time_end 필드를 기반으로 두 OnairItem 객체의 종료 시간을 비교합니다.
        return compareValues(
            o1.time_end, // 첫 번째 OnairItem 객체의 time_end 값
            o2.time_end // 두 번째 OnairItem 객체의 time_end 값
        )
    }
}
