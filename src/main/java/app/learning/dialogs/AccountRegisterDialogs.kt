package app.learning.dialogs

/**
 * Written from its callers (ElementaryRestudyDialog): the answer marks of the restudy dialog, one
 * correctness flag per answer in the order collectUsageItems gives them.
 */
class AccountRegisterDialogs(val results: List<Boolean>)
