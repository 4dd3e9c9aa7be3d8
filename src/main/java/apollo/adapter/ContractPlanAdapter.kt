/*
 * Reads a ContractPlan by handing the non-null result of reader.B() to ContractPlan.fromRawValue,
 * and writes one by handing its rawValue to writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.ContractPlan

object ContractPlanAdapter: a_2<ContractPlan> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ContractPlan {
    val rawValue = reader.B()!!
    return ContractPlan.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ContractPlan) {
    writer.Y(value.rawValue)
  }
}
