package com.valmetec.store;

/**
 * Holds no state. AppServices keeps one in a static field.
 */
final class ThirdService {
}
